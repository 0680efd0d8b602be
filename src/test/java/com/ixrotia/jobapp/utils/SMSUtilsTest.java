/*
 * Checks the operator lists that SMSUtils builds: two SMS entries, each with its short code, the
 * operator names it serves and, for the second, the message text, followed by one USSD entry with
 * its operator names and its code.
 */
package com.ixrotia.jobapp.utils;

import static org.junit.Assert.assertEquals;

import com.universl.smsnotifier.MessageOperator;

import org.junit.Test;

import java.util.List;

public class SMSUtilsTest {

    @Test
    public void buildsTwoSmsOperatorsAndOneUssdOperator() {
        List<MessageOperator> sms = SMSUtils.getMessageOperatorsForRAKIYA();
        assertEquals(2, sms.size());
        assertEquals("77011", sms.get(0).getShortCode());
        assertEquals(List.of("Mobitel"), sms.get(0).getOperators());
        assertEquals("77110", sms.get(1).getShortCode());
        assertEquals(List.of("Airtel", "Etisalat"), sms.get(1).getOperators());
        assertEquals("REG myjob", sms.get(1).getSmsMsg());

        List<MessageOperator> ussd = SMSUtils.getUSSDOperators();
        assertEquals(1, ussd.size());
        assertEquals(List.of("SRI DIALOG", "DIALOG", "413002", "Hutch"), ussd.get(0).getOperators());
        assertEquals("#780*170#", ussd.get(0).getSmsMsg());
    }
}
