// Stand-in for the platform's AttachmentModel: a row of TsAttachment.
package com.jeedsoft.quicksilver.attachment.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public class AttachmentModel extends EntityModel {
    private static final long serialVersionUID = 1L;
}
