package fenlatro.oep.db;

/**
 * 类说明 :数据库基类 <br/>
 */

public class BaseDaoDB {
}
