// Stand-in for the platform's AttachmentHome: attachments in TsAttachment.
package com.jeedsoft.quicksilver.attachment;

import com.jeedsoft.quicksilver.attachment.model.AttachmentModel;
import com.jeedsoft.quicksilver.base.service.impl.EntityServiceImpl;

import java.util.UUID;

public class AttachmentHome {
    public static final UUID UNIT_ID = UUID.fromString("5a000000-0000-0000-0000-000000000005");
    private static final EntityServiceImpl<AttachmentModel> SERVICE = new EntityServiceImpl<AttachmentModel>(UNIT_ID, AttachmentModel.class);

    public static EntityServiceImpl<AttachmentModel> getService() {
        return SERVICE;
    }
}
