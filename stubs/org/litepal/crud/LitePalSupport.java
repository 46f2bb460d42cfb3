// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served here): the base of the
// stored entities; the table work is in org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Inserts this object as a new row of its class's table.
     */
    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
