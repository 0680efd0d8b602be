/*
 * Stand-in for the com.universl.smsnotifier SDK's factory (see MessageOperator): a short code
 * followed by the operator names it serves.
 */
package com.universl.smsnotifier;

import java.util.Arrays;

public class MsgOperatorFactory {
    public static MessageOperator createMessageOperator(String shortCode, String... operators) {
        return new MessageOperator(shortCode, Arrays.asList(operators));
    }
}
