/*
 * Classifies an equipment for policy choice from its life stage and three costs, returning a
 * filled PolicyClassification, or null when the imported data has no distribution.
 */
package cl.cgs.mainpolicy.main.classifier;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class PolicyClassifier {

    protected static transient PluginLogger logger = PluginServices.getLogger(PolicyClassifier.class.getName());

    /**
     * X comes from the stage string: in-running maps to RODAJE, wear-away to DESGASTE, and any
     * other stage to VIDA_UTIL.
     */
    public static PolicyClassification classifySelectedMachine(Equipment equipment, double ci, double ce, double cp) {

        
        //Sólo si hay datos se puede clasificar 
        PolicyClassification classification = new PolicyClassification();

        //Viene el equipo con un distribución realizada
        if (equipment.getImportedData().getDistribution() != null) {


            ARmesDistribution ds = equipment.getImportedData().getDistribution();
            classification.setDistribution(ds);
            
            //Eje X
            String stage = equipment.getStageString();

            if (stage.equals(Equipment.inRunningString)) {
                classification.setX(PolicyClassifX.RODAJE);
            } else if (stage.equals(Equipment.wearAwayString)) {
                classification.setX(PolicyClassifX.DESGASTE);
            } else {
                classification.setX(PolicyClassifX.VIDA_UTIL);
            }

            //Eje Y
            if (ce > cp) { // 1 o 2
                // LEVEL1 needs ce to exceed cp by more than ci. Example: ce 10, cp 4, ci 5 gives 5
                // < 6, so LEVEL1; ci 6 gives LEVEL2; ce not above cp always gives LEVEL3.
                if (ci < (ce - cp)) {  //nivel 1
                    classification.setY(PolicyClassifY.LEVEL1);
                } else {  //nivel 2
                    classification.setY(PolicyClassifY.LEVEL2);
                }
            } else {//Nivel 3
                classification.setY(PolicyClassifY.LEVEL3);
            }

            return classification;
        }

        return null;

    }
}
