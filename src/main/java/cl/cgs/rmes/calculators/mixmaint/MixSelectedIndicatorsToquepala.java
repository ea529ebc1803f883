/*
 * Keeps a selection over only four indicator codes, MC, MP, MPO and MCA, in a HashMap keyed by
 * code name. The constructor seeds all four keys with MC and MP true. setSelected only overwrites
 * existing keys, so the map never gains or loses entries. Index-based methods go through the
 * four-entry codes array, while the per-indicator getters look the key up directly and report
 * false for MI, MPC, MO and MGP.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.util.HashMap;
import java.util.Map;

public final class MixSelectedIndicatorsToquepala implements MixSelectedIndicators  {
    
    private Map <String,Boolean> selectionMap = new HashMap<String,Boolean>();
    private final String codes []={"MC",TupleType.MP.name(),TupleType.MPO.name(),TupleType.MCA.name()};
    
    public MixSelectedIndicatorsToquepala() {
        
        selectionMap = new HashMap<String,Boolean>();
        
        selectionMap.put("MC", true);
        selectionMap.put(TupleType.MP.name(), true);
        selectionMap.put(TupleType.MPO.name(), false);
        selectionMap.put(TupleType.MCA.name(), false);
    }

    @Override
    public boolean isSelected(String type) {
        Boolean value = selectionMap.get(type);
        // A code absent from the map, including null, reads as false rather than throwing.
        return value != null ? value.booleanValue() : false;
    }

    @Override
    public void setSelected(String type, boolean value) {
        // Keys outside the seeded four are dropped, which keeps getIndicatorSelectedCount at 4 or
        // less.
        if (selectionMap.containsKey(type)) {
            selectionMap.put(type, value);
        }
    }

    @Override
    public void update(MixSelectedIndicators aux) {
        // Copies just the four codes of this class; selections for other codes in aux are not
        // carried over.
        for (String code : codes) {
            boolean value = aux.isSelected(code);
            setSelected(code, value);
        }
    }

    @Override
    public int getIndicatorSelectedCount() {
        int n = 0;
        // Sums the map's true values; with the constructor defaults this yields 2.
        for (String type : selectionMap.keySet()) {
            n += selectionMap.get(type) ? 1 : 0;
        }
        return n;
    }

    @Override
    public String[] getCodes() {
        return codes;
    }

    @Override
    public Boolean isCodeSelected(int index) {
        // Index 0..3 maps to MC, MP, MPO, MCA; larger indices throw
        // ArrayIndexOutOfBoundsException.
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
    public boolean isMcSelected() {
        return selectionMap.containsKey("MC") && selectionMap.get("MC");
    }

    @Override
    public boolean isMpSelected() {
       String type = TupleType.MP.name();
       return selectionMap.containsKey(type) && selectionMap.get(type);
    }

    @Override
    public boolean isMpoSelected() {
        String type = TupleType.MPO.name();
        return selectionMap.containsKey(type) && selectionMap.get(type).booleanValue();
    }

    @Override
    public boolean isMiSelected() {
        // MI is never a key, so containsKey fails and this returns false without unboxing; the
        // same holds for MPC, MO and MGP.
        String type = TupleType.MI.name();
        return selectionMap.containsKey(type) && selectionMap.get(type).booleanValue();
    }

    @Override
    public boolean isMpcSelected() {
        String type = TupleType.MPC.name();
        return selectionMap.containsKey(type) && selectionMap.get(type).booleanValue();
    }

    @Override
    public boolean isMoSelected() {
        String type = TupleType.MO.name();
        return selectionMap.containsKey(type) && selectionMap.get(type).booleanValue();
    }

    @Override
    public boolean isMgpSelected() {
        String type = TupleType.MGP.name();
        return selectionMap.containsKey(type) && selectionMap.get(type).booleanValue();
    }

    @Override
    public boolean isMcaSelected() {
        String type = TupleType.MCA.name();
        return selectionMap.containsKey(type) && selectionMap.get(type).booleanValue();
    }
}
