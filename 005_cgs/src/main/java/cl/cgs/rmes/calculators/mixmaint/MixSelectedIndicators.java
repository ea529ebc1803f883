/*
 * Records which of eight indicators are selected, as a boolean array indexed by the int constants
 * MC to MCA. The same constants index the parallel codes array. An instance is built from a full
 * array, from eight flags given in constant order, or with a default of the first two flags on.
 * Flags are then read by constant, counted, or an index is mapped to a type code through
 * Keys.getTypeCode.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.utilities.Keys;

public class MixSelectedIndicators {
    
    /**
     * Positions 0 to 7 index both selection and codes, so they must match the parameter order of
     * the eight-flag constructor and the order of the codes array.
     */
    public static final int MC =        0;
    public static final int MP =        1;
    public static final int MPO =       2;
    public static final int MI =        3;
    public static final int MPC =       4;
    public static final int MO =        5;
    public static final int MGP =       6;
    public static final int MCA =       7;


    /**
     * The array is kept as passed, with no copy, so writes through getSelection or the caller's
     * reference change this object. An array shorter than eight makes the getters for the higher
     * indexes throw ArrayIndexOutOfBoundsException.
     */
    private boolean[] selection;
   
    private String codes[]={
        "MC","MP","MPO","MI","MPC","MO","MGP","MCA"
    };
    
    public MixSelectedIndicators() {
        // Default selection: only indexes 0 and 1 (MC and MP) are on, so getIndicatorSelectedCount
        // returns 2.
        this(new boolean[]{
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false
            });
    }
    
   
    public MixSelectedIndicators(final boolean mcSelected,
                                final boolean mpSelected,
                                final boolean mpoSelected,
                                final boolean miSelected,
                                final boolean mpcSelected,
                                final boolean moSelected,
                                final boolean mgpSelected,
                                final boolean mcaSelected
                                ) {
        this(new boolean[]{
            mcSelected,
            mpSelected,
            mpoSelected,
            miSelected,
            mpcSelected,
            moSelected,
            mgpSelected,
            mcaSelected
            });
    }
    
    public MixSelectedIndicators(final boolean[] selection) {
        this.selection=selection;
    }

    public boolean isMcSelected() {
        return selection[MC];
    }

    public boolean isMpSelected() {
        return selection[MP];
    }

    public boolean isMpoSelected() {
        return selection[MPO];
    }

    public boolean isMiSelected() {
        return selection[MI];
    }
    
    public boolean isMpcSelected() {
        return selection[MPC];
    }

    public boolean isMoSelected() {
        return selection[MO];
    }

    public boolean isMgpSelected() {
        return selection[MGP];
    }

    public boolean isMcaSelected() {
        return selection[MCA];
    }

    /**
     * Counts the true entries over the whole array, whatever its length; for example, {true,
     * false, true} gives 2.
     */
    public int getIndicatorSelectedCount(){
        int n=0;
        for (int i=0; i < selection.length; i++)
            n+= selection[i] ? 1 : 0;
        return n;
    }
    
    
    public boolean[] getSelection() {
        return selection;
    }
    
    public boolean isSelected(int index){
        return selection[index];
    }
    
    /**
     * codes[index] is the short name for that position, such as "MPO" for index 2, and
     * Keys.getTypeCode maps it to the returned code.
     */
    public String getCode(int index){
        return Keys.getTypeCode(codes[index]);
    }
    
    
}
