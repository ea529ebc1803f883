/*
 * A table row that holds a subsystem and its HRDataBean, both fixed at construction, plus a
 * display colour that stays null until setColor is called. getSerieKey joins the subsystem name,
 * the estimator short name and the distribution text with dots.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Color;

public class HRPanelMultipleTableModelRow {
    private Color color;
    private Subsystem ss;
    private HRDataBean data;
    
    public HRPanelMultipleTableModelRow( Subsystem ss, HRDataBean data){
        this.ss = ss;
        this.data = data;
    }

    public Subsystem getSs() {
        return ss;
    }

    public HRDataBean getData() {
        return data;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
    
    public String getSerieKey(){
        HREstimatorKey ekey = this.data.getEstimatorKey();
        IContinuousDistribution dist = this.data.getData().getDistribution();
        // With no distribution the key ends in a dot, e.g. subsystem "A" with short name "K" gives
        // "A.K.".
        String distStr = dist!=null?dist.toString() : "";
        return this.ss.getName()+"."+ekey.getShortName()+"."+distStr;
    }
   
    
}
