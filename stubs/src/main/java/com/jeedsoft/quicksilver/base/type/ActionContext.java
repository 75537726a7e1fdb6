// Stand-in for the platform's ActionContext: the JSON arguments the browser sent.
package com.jeedsoft.quicksilver.base.type;

import org.json.JSONObject;

public class ActionContext {
    private final JSONObject arguments;

    public ActionContext(JSONObject arguments) {
        this.arguments = arguments;
    }

    public JSONObject getArguments() {
        return arguments;
    }

    public ServiceContext getServiceContext() {
        return ServiceContext.getDefaultInstance();
    }

    public DaoContext getDaoContext() {
        return DaoContext.getDefaultInstance();
    }
}
