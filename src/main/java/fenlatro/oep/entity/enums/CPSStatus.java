/*
 * Pairs each status with an integer code from 0 to 2.
 */
package fenlatro.oep.entity.enums;

public enum CPSStatus {
	Undefined(0)
	,One(1)
	,Two(2);
	
	private int value=0;
    private CPSStatus(int value)  
    {  
       this.value=value;  
    }    
     /**
      * Undefined has code 0, but valueOf(0) returns null, as does any code other than 1 or 2.
      */
     public static CPSStatus valueOf(int value){  
        switch(value){  
           case 1: return One;  
           case 2: return Two;  
           default: return null;  
        }  
    }
    public int value()  
    {  
       return this.value;  
    }
}
