package com.welnovex.TBB.UGetForms.service;

import com.welnovex.TBB.UGetForms.model.UGetFormsModel;
import com.jeedsoft.quicksilver.base.service.EntityService;
import com.jeedsoft.quicksilver.base.type.DataResult;
import com.jeedsoft.quicksilver.base.type.ServiceContext;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Service behind the UGetForms timer routines. postponeSendEmail gets the timer's num, the working
 * days to look back, and getInformation gets uploadInfoToFtp's day.
 */
public interface UGetFormsService extends EntityService<UGetFormsModel> {
    void doSendEmail(ServiceContext sc, JSONObject data, UUID entityId);

    void getInfoToText(ServiceContext sc);

    void postponeSendEmail(ServiceContext sc, String tableName, int num);

    void getInformation(ServiceContext sc, int day);

    void getCustomerInfo(ServiceContext sc);

    void sendExceptionEmail(ServiceContext sc, String mailId);

    DataResult getTrackUnitJson(ServiceContext sc, UUID trackId);
}
