/*
 * Stand-in for the com.universl.smsnotifier premium-SMS subscription SDK, a billing service that is
 * not rebuilt here: an operator entry that holds what the app sets and charges nothing.
 */
package com.universl.smsnotifier;

import java.util.List;

public class MessageOperator {
    private final String shortCode;
    private final List<String> operators;
    private String smsMsg, charge, alertMsg;

    MessageOperator(String shortCode, List<String> operators) {
        this.shortCode = shortCode;
        this.operators = operators;
    }

    public String getShortCode() {
        return shortCode;
    }

    public List<String> getOperators() {
        return operators;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }
}
