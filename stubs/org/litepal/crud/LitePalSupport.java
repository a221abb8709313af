// Stand-in for LitePal crud.LitePalSupport: a model row; save() inserts it, or updates it once saved.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Called by LitePal after an insert or a read. */
    public void assignBaseObjId(long id) {
        this.baseObjId = id;
    }

    public int delete() {
        return LitePal.delete(getClass(), baseObjId);
    }

    public boolean save() {
        return LitePal.saveModel(this);
    }
}
