/*
 * Wraps plugin results and errors as JSON strings and passes them to Unity's OnDataReceive method
 * on the PSPlugin game object, logging each one first.
 */
package com.telrevo.psplugin.utils;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class PSMessage {

    /**
     * Both send paths use these two fields as the Unity target.
     */
    String object = "PSPlugin";
    String receiver = "OnDataReceive";

    public void sendData(String name, String str){
        JSONObject result = new JSONObject();
        try {
            result.put("name", name);
            result.put("data", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PSUtils.Log(name, str);
        UnityPlayer.UnitySendMessage(object, receiver,result.toString() );
    }

    public void sendError(String name, String errorCode ){
        // Passes an empty message, so the message key is always present.
        sendError(name,errorCode,"");

    }

    public void sendError(String name, String errorCode, String errorMessage ){
        JSONObject errorData = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            errorData.put("code", errorCode);
            errorData.put("message", errorMessage);
            result.put("name", name);
            // Errors nest under "error" rather than "data", e.g.
            // {"name":n,"error":{"code":c,"message":""}}.
            result.put("error", errorData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PSUtils.LogE(name, errorCode);
        UnityPlayer.UnitySendMessage(object, receiver,result.toString() );
    }

}
