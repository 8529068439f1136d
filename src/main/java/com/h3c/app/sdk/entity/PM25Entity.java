/*
 * Holds one PM2.5 reading, maps any given reading to one of six levels, and copies itself by
 * value.
 */
package com.h3c.app.sdk.entity;

/**
 * PM2.5
 * @ClassName: PM25Entity 
 */
public class PM25Entity extends CloneObject
{
    //PM2.5
    private int PM25;

    public int getPM25()
    {
        return PM25;
    }

    public void setPM25(int pM25)
    {
        PM25 = pM25;
    }
    
    /**
     * PM2.5 等级
     */
    public enum PM25Enum
    {
        EXCELLENT,
        GOOD,
        SLIGHTLY,
        MODERATELY,
        HEAVY,
        SEVERELY
    }
    
    /**
     * Reads its argument, not the field. Bands are: up to 50 EXCELLENT, 51 to 100 GOOD, to 150
     * SLIGHTLY, to 200 MODERATELY, to 300 HEAVY, and above that SEVERELY. For example, 75 gives
     * GOOD, 301 gives SEVERELY and negatives give EXCELLENT.
     */
    public PM25Enum swPMLevel(int PM25)
    {
        if(PM25 <= 50)
        {
        	return PM25Enum.EXCELLENT;
        }
        else if(PM25 > 50 && PM25 <= 100)
        {
        	return PM25Enum.GOOD;
        }
        else if(PM25 > 100 && PM25 <= 150)
        {
        	return PM25Enum.SLIGHTLY;
        }
        else if(PM25 > 150 && PM25 <= 200)
        {
        	return PM25Enum.MODERATELY;
        }
        else if(PM25 > 200 && PM25 <= 300)
        {
        	return PM25Enum.HEAVY;
        }
        else
        {
        	return PM25Enum.SEVERELY;
        }
    }
    
    @Override
    public PM25Entity clone()
    {
    	PM25Entity PM = new PM25Entity();
        PM.PM25 = this.PM25;

        return PM;
    }

}
