package fenlatro.oep.bll;

/**
 * 业务逻辑的基类
 */
public abstract class BLLBase
{
}
