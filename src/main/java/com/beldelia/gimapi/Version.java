/*
 * Reads an 11-character field from native memory at the result's output pointer and parses it into
 * five numbers, four of two digits and the last of three. toString prints the first three numbers,
 * then the last one if it is non-zero, otherwise the fourth.
 */
package com.beldelia.gimapi;

import com.ibm.jzos.ZUtil;
import com.ibm.jzos.fields.StringField;

/**
 * Version of GIMAPI
 */
public class Version {
	private static StringField string = new StringField(0, 11);
	
    int vv;
    int rr;
    int mm;
    int pp;
    int eee;
    
    Version(GimApiResult result) {
        byte[] bytes = new byte[11];
        ZUtil.peekOSMemory(result.outPtr, bytes);
        
        String vvrrmmppeee = string.getString(bytes);
        vv = Integer.parseInt(vvrrmmppeee.substring(0, 2));
        rr = Integer.parseInt(vvrrmmppeee.substring(2, 4));
        mm = Integer.parseInt(vvrrmmppeee.substring(4, 6));
        pp = Integer.parseInt(vvrrmmppeee.substring(6, 8));
        eee = Integer.parseInt(vvrrmmppeee.substring(8, 11));
    }

    @Override
    public String toString()
    {
        return String.format("%d.%d.%d.%d", vv, rr, mm, (eee != 0) ? eee : pp);
    }
}
