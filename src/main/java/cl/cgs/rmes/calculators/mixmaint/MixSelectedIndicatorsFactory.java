/*
 * Creates MixSelectedIndicators objects, choosing the implementation from the current flavor in
 * MainConfig and, in the second overload, presetting all eight category flags.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.core.MainConfig;

public class MixSelectedIndicatorsFactory {

    /**
     * Each call returns a new instance, so a caller can change its flags without affecting any
     * other selection.
     */
    public static MixSelectedIndicators get() {
        // la implementacion de indicadores depende del flavor actual
        if (MainConfig.getInstance().getActualFlavor().isToquepala()) {
            return new MixSelectedIndicatorsToquepala();
        } else {
            return new MixSelectedIndicatorsImpl();
        }
    }

    public static MixSelectedIndicators get(boolean mcSelected,
            boolean mpSelected, boolean mpoSelected, boolean miSelected,
            boolean mpcSelected, boolean moSelected, boolean mgpSelected,
            boolean mcaSelected) {
        // Flags are set by string code once the instance exists; MC is given as a literal and the
        // other seven as TupleType constant names, so each category is addressed by those exact
        // strings.
        MixSelectedIndicators data = get();

        data.setSelected("MC", mcSelected);
        data.setSelected(TupleType.MP.name(), mpSelected);
        data.setSelected(TupleType.MPO.name(), mpoSelected);
        data.setSelected(TupleType.MI.name(), miSelected);
        data.setSelected(TupleType.MPC.name(), mpcSelected);
        data.setSelected(TupleType.MO.name(), moSelected);
        data.setSelected(TupleType.MGP.name(), mgpSelected);
        data.setSelected(TupleType.MCA.name(), mcaSelected);
        return data;
    }

}
