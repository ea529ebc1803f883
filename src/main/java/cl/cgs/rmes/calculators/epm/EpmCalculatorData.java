package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

/**
 * Resultado del calculo EPM: las clases con sus ciclos, el periodo, la cantidad de ciclos y la de
 * equipos analizados.
 */
public class EpmCalculatorData {

    private final List<EpmClass> classes;
    private final IInterval interval;
    private final int numCycles;
    private final int numEquipments;

    /**
     * The list is stored as passed, not copied, so later changes to it show through getClasses().
     */
    public EpmCalculatorData(List<EpmClass> classes, IInterval interval, int numCycles, int numEquipments) {
        this.classes = classes;
        this.interval = interval;
        this.numCycles = numCycles;
        this.numEquipments = numEquipments;
    }

    public List<EpmClass> getClasses() {
        return classes;
    }

    public IInterval getInterval() {
        return interval;
    }

    public int getNumCycles() {
        return numCycles;
    }

    public int getNumEquipments() {
        return numEquipments;
    }
}
