/*
 * Sends a NoiseControlMessage to one earbud through Application.coreService. The first byte picks
 * the request, and the second byte picks the side: 0 for "right" and 1 for anything else.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import app.command.message.NoiseControlMessage;

public class SDBudsMessageSenderUtil {

    public static void sendSpeakerTestStopRequest(String side) {
        SDLog.logEnter("SDBudsMessageSenderUtil", "sendSpeakerTestStopRequestToBuds");

        // Any side other than exactly "right", including "left" or different letter case, takes
        // the else branch with side byte 1; a null side throws NullPointerException.
        if (side.equals("right")) {
            Application.coreService.sendMessage(new NoiseControlMessage((byte) -21, (byte) 0, 3));
        } else {
            Application.coreService.sendMessage(new NoiseControlMessage((byte) -21, (byte) 1, 3));
        }
    }

    public static void sendTouchTestRequest(String side) {
        SDLog.logEnter("SDBudsMessageSenderUtil", "sendTouchTestRequestToBuds");

        if (side.equals("right")) {
            Application.coreService.sendMessage(new NoiseControlMessage((byte) -19, (byte) 0, 3));
        } else {
            Application.coreService.sendMessage(new NoiseControlMessage((byte) -19, (byte) 1, 3));
        }
    }
}
