// Stand-in for the platform's DiskFileModel: a row of TsDiskFile; FPathName is relative to the disk-file folder.
package com.jeedsoft.quicksilver.attachment.model;

import com.jeedsoft.quicksilver.base.model.EntityModel;

public class DiskFileModel extends EntityModel {
    private static final long serialVersionUID = 1L;

    public String getName() {
        return getString("FName");
    }

    public String getDisplayName() {
        return getString("FDisplayName");
    }

    public String getPathName() {
        return getString("FPathName");
    }

    public long getSize() {
        return (long) getDouble("FSize");
    }
}
