/*
 * Holds one classification: a stage-based X category, a cost-based Y level and the distribution it
 * was derived from; the no-argument constructor leaves all three null until the setters fill them.
 */
package cl.cgs.mainpolicy.main.classifier;

import cl.cgs.rmes.imported.distributions.ARmesDistribution;

public class PolicyClassification {

    public PolicyClassifX x;
    public PolicyClassifY y;
    private ARmesDistribution ds;
    

    public PolicyClassification(PolicyClassifX x, PolicyClassifY y) {
        this.x = x;
        this.y = y;
       
    }

    public PolicyClassification() {

        
    }

    public void setX(PolicyClassifX x) {
        this.x = x;
    }
    
    public void setY(PolicyClassifY y) {
        this.y = y;
    }
    
    public ARmesDistribution getDistribution(){
        return ds;
    }
    
    public void setDistribution(ARmesDistribution ds) {
        this.ds=ds;
    }
}
