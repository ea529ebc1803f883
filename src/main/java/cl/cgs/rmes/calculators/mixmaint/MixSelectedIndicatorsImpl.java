/*
 * Stores which of eight maintenance indicators are selected as a boolean array whose positions
 * line up with the codes array, MC at 0 through MCA at 7. Every accessor, whether by index or by
 * code string, reads or writes that one array. The string lookups turn a code into its position
 * through an if-chain. update copies another selection in code by code, so the source may be any
 * MixSelectedIndicators implementation.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.util.Map;

public class MixSelectedIndicatorsImpl implements MixSelectedIndicators {

    /**
     * Held by reference: the array constructor keeps the caller's array and getSelection hands it
     * back, so writes through either side show up in the other. The accessors assume at least
     * eight entries.
     */
    private boolean[] selection;
    /**
     * This order must match the selection indices used by the if-chains in isSelected and
     * setSelected.
     */
    private String[] codes = {"MC", "MP", "MPO", "MI", "MPC", "MO", "MGP", "MCA"};

    public MixSelectedIndicatorsImpl() {
        // Default: only MC and MP selected.
        this(new boolean[]{true, true, false, false, false, false, false, false});
    }

    public MixSelectedIndicatorsImpl(boolean mcSelected, boolean mpSelected, boolean mpoSelected, boolean miSelected,
            boolean mpcSelected, boolean moSelected, boolean mgpSelected, boolean mcaSelected) {
        this(new boolean[]{mcSelected, mpSelected, mpoSelected, miSelected, mpcSelected,
                    moSelected, mgpSelected, mcaSelected});
    }

    public MixSelectedIndicatorsImpl(boolean[] selection) {
        this.selection = selection;
    }

    public MixSelectedIndicatorsImpl(Map<String, Boolean> map) {
        // Each map value is unboxed to boolean, so a missing key or a null value throws
        // NullPointerException; the map must hold all eight codes.
        this(map.get("MC"), map.get(TupleType.MP.name()), map.get(TupleType.MPO.name()),
                map.get(TupleType.MI.name()), map.get(TupleType.MPC.name()), map.get(TupleType.MO.name()),
                map.get(TupleType.MGP.name()), map.get(TupleType.MCA.name()));
    }

    @Override
    public boolean isMcSelected() {
        return selection[0];
    }

    @Override
    public boolean isMpSelected() {
        return selection[1];
    }

    @Override
    public boolean isMpoSelected() {
        return selection[2];
    }

    @Override
    public boolean isMiSelected() {
        return selection[3];
    }

    @Override
    public boolean isMpcSelected() {
        return selection[4];
    }

    @Override
    public boolean isMoSelected() {
        return selection[5];
    }

    @Override
    public boolean isMgpSelected() {
        return selection[6];
    }

    @Override
    public boolean isMcaSelected() {
        return selection[7];
    }

    @Override
    public int getIndicatorSelectedCount() {
        // Counts true entries, e.g. the default {true,true,false,false,false,false,false,false}
        // gives 2.
        int n = 0;

        for (int i = 0; i < selection.length; i++) {
            n += selection[i] ? 1 : 0;
        }
        return n;
    }

    public boolean[] getSelection() {
        return selection;
    }

    public boolean isSelected(int index) {
        return selection[index];
    }

    @Override
    public String[] getCodes() {
        return codes;
    }

    @Override
    public Boolean isCodeSelected(int index) {
        // Goes from index to code and back to the same index through the if-chain; an index
        // outside 0..7 throws ArrayIndexOutOfBoundsException.
        return isSelected(codes[index]);
    }

    @Override
    public void setCodeSelected(int index, boolean value) {
        setSelected(codes[index], value);
    }

    @Override
    public String getCodeName(int index) {
        return Keys.getTypeCode(codes[index]);
    }

    @Override
    public String getCodeDescription(int index) {
        return Keys.getTypeDesc(codes[index]);
    }

    @Override
    public boolean isSelected(String type) {
        // type.equals is called first, so a null type throws NullPointerException; an unknown code
        // returns false.
        if (type.equals("MC")) {
            return isMcSelected();
        } else if (TupleType.MP.name().equals(type)) {
            return isMpSelected();
        } else if (TupleType.MPO.name().equals(type)) {
            return isMpoSelected();
        } else if (TupleType.MI.name().equals(type)) {
            return isMiSelected();
        } else if (TupleType.MPC.name().equals(type)) {
            return isMpcSelected();
        } else if (TupleType.MO.name().equals(type)) {
            return isMoSelected();
        } else if (TupleType.MGP.name().equals(type)) {
            return isMgpSelected();
        } else if (TupleType.MCA.name().equals(type)) {
            return isMcaSelected();
        }
        return false;
    }

    @Override
    public void setSelected(String type, boolean value) {
        // Unknown codes are ignored and leave the selection unchanged.
        if (type.equals("MC")) {
            selection[0] = value;
        } else if (TupleType.MP.name().equals(type)) {
            selection[1] = value;
        } else if (TupleType.MPO.name().equals(type)) {
            selection[2] = value;
        } else if (TupleType.MI.name().equals(type)) {
            selection[3] = value;
        } else if (TupleType.MPC.name().equals(type)) {
            selection[4] = value;
        } else if (TupleType.MO.name().equals(type)) {
            selection[5] = value;
        } else if (TupleType.MGP.name().equals(type)) {
            selection[6] = value;
        } else if (TupleType.MCA.name().equals(type)) {
            selection[7] = value;
        }
    }

    @Override
    public void update(MixSelectedIndicators aux) {
        // Only this class's eight codes are read from aux, and whatever aux's own isSelected
        // reports for each is copied, including false for codes it does not track.
        for (String code : codes) {
            boolean value = aux.isSelected(code);
            setSelected(code, value);
        }
    }
}
