/*
 * Declares the unit's request handlers on top of the generic entity actions: saving with optional
 * e-mail delivery, customer-id and file-type lookups, form listing, serial numbering and track
 * lookup.
 */
package com.welnovex.TBB.UGetForms.action;

import com.welnovex.TBB.UGetForms.model.UGetFormsModel;
import com.jeedsoft.quicksilver.base.action.EntityAction;
import com.jeedsoft.quicksilver.base.type.ActionContext;
import com.jeedsoft.quicksilver.base.type.DataResult;

public interface UGetFormsAction extends EntityAction<UGetFormsModel> {
    public DataResult doSave(ActionContext ac);

    public DataResult doGetCustID(ActionContext ac);

    public DataResult doGetFileType(ActionContext ac);

    public DataResult doGetApplyForm(ActionContext ac);

    /**
     * Its implementation only triggers the update and gives back null.
     */
    public DataResult setSerialNo(ActionContext ac);

    public DataResult getInfoToText(ActionContext ac);

    public DataResult getTrackUnitJson(ActionContext ac);
}
