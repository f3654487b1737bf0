/*
 * Wraps one CheckBean built from the whole reply object; a null object leaves checkBean unset.
 */
package com.telmedex.update.model.response;

import com.telmedex.update.model.bean.CheckBean;

import org.json.JSONObject;

public class CheckResponse {
    public CheckBean checkBean;

    public void parse(JSONObject rsp){
        if(rsp != null){
            CheckBean bean = new CheckBean();
            bean.parseJson(rsp);
            checkBean = bean;
        }
    }

}
