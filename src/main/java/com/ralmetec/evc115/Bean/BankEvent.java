/*
 * Carries a message and a type string that only the constructors set; the one-argument form stores
 * an empty type rather than null.
 */
package com.ralmetec.evc115.Bean;

public class BankEvent
{


    private String mMsg;
    private String mType;

    public BankEvent(String msg)
    {
        mMsg = msg;
        mType = "";

    }

    public BankEvent(String msg, String mType)
    {
        this.mMsg = msg;
        this.mType = mType;

    }

    public String getMsg()
    {
        return mMsg;
    }

    public String getmType() {
        return mType;
    }
}
