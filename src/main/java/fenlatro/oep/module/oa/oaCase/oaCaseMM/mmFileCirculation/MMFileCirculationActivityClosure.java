/*
 * A string list seeded at construction with the parent activity's owner user ID as text; it keeps
 * that activity reference.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation;

import java.util.ArrayList;

class MMFileCirculationActivityClosure extends ArrayList<String> {
    final MMFileCirculationActivity activity;

    MMFileCirculationActivityClosure(MMFileCirculationActivity parent) {
        super();
        this.activity = parent;
        add(String.valueOf(activity.getOwnerUser().getUserID()));
    }
}
