/*
 * Builds fixed lists of MessageOperator entries through the smsnotifier factory, each given a
 * message to send, a charge label and an alert text. The SMS method returns two entries that share
 * the same message, charge and alert but differ in short code and operator names, while the USSD
 * method returns one entry. Each call builds new objects and a new ArrayList.
 */
package com.ixrotia.jobapp.utils;

import com.universl.smsnotifier.MessageOperator;
import com.universl.smsnotifier.MsgOperatorFactory;

import java.util.ArrayList;
import java.util.List;

public class SMSUtils {

    /**
     * Returns a two-element list in insertion order: the single-name entry first, then the entry
     * that covers two operator names under the second short code.
     */
    public static List<MessageOperator> getMessageOperatorsForRAKIYA(){
        List<MessageOperator> messageOperators = new ArrayList<>();

        // The short code comes first, then one or more operator names.
        MessageOperator msgOpMobitel = MsgOperatorFactory.createMessageOperator("77011", "Mobitel");
        msgOpMobitel.setSmsMsg("REG myjob");
        msgOpMobitel.setCharge("5LKR + Tax");
        msgOpMobitel.setAlertMsg("Rajaye ha pudgalika anshaye rakiya awastha pilibanda sms magin dana " +
                "ganeemata kamathida?");

        messageOperators.add(msgOpMobitel);

        // One factory call can cover several operator names that share a short code, so both names
        // here map to the same entry and settings.
        MessageOperator msgOpBranded = MsgOperatorFactory.createMessageOperator("77110",
                "Airtel", "Etisalat");
        msgOpBranded.setSmsMsg("REG myjob");
        msgOpBranded.setCharge("5LKR + Tax");
        msgOpBranded.setAlertMsg("Rajaye ha pudgalika anshaye rakiya awastha pilibanda sms magin dana " +
                "ganeemata kamathida?");

        messageOperators.add(msgOpBranded);

        return messageOperators;
    }

    public static List<MessageOperator> getUSSDOperators(){
        List<MessageOperator> messageOperators = new ArrayList<>();
        // Unlike the SMS entries, the first argument is empty and four names follow it; the code
        // to dial is supplied below through setSmsMsg instead.
        MessageOperator msgOpDialog = MsgOperatorFactory.createMessageOperator("", "SRI DIALOG", "DIALOG", "413002",
                        "Hutch");
        msgOpDialog.setCharge("5LKR +Tax P/D");
        msgOpDialog.setAlertMsg("Rajaye ha pudgalika anshaye rakiya awastha pilibanda sms " +
                "magin dana ganeemata kamathida?");
        msgOpDialog.setSmsMsg("#780*170#");
        messageOperators.add(msgOpDialog);
        return messageOperators;

    }
}
