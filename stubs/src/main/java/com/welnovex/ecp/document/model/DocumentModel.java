// Stand-in for the platform's DocumentModel: a row of TcDocument.
package com.welnovex.ecp.document.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

import java.util.UUID;

public class DocumentModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public UUID getDiskFileId() {
        return getUuid("FDiskFileId");
    }
}
