package cl.cgs.mainpolicy.main.classifier;

import cl.cgs.rmes.common.Subsystem;

/**
 * Stage of the bathtub curve an equipment is in (x axis of the policy classification); the id
 * picks the matching bathtub picture.
 */
public enum PolicyClassifX {

    /**
     * Ids 1, 2 and 3 are the cases MainPolicyMainPanel.showBathtub switches on, so changing an id
     * changes the picture shown.
     */
    RODAJE(1, Subsystem.inRunningString),
    VIDA_UTIL(2, Subsystem.utilLifeString),
    DESGASTE(3, Subsystem.wearAwayString);

    private final int id;
    private final String name;

    PolicyClassifX(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
