/*
 * Maps four tuple-type checkboxes to visibility rules and to a list of the selected types. One
 * mouse adapter can be shared by all four boxes so that any toggle triggers the same refresh.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.listeners;

import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;

public class TupleTypesChecks{

	private final JCheckBox mp;
	private final JCheckBox mc;
	private final JCheckBox  doCheck;
	private final JCheckBox donp;
	
	
	public TupleTypesChecks(JCheckBox mp,JCheckBox mc,JCheckBox doCheck,JCheckBox donp){
		this.mp=mp;
		this.mc=mc;
		this.doCheck=doCheck;
		this.donp=donp;
	}

	/**
	 * Checks the flags in order mp, mc, do, donp, and the first matching flag decides the result.
	 * A type with none of these flags is never visible.
	 */
	public boolean isVisible(TupleType tt) {
		if(tt.isMp()){
			return mp.isSelected();
		}else if(tt.isMc()){
			return mc.isSelected();
		}
		else if(tt.isDo()){
			return doCheck.isSelected();
		}
		else if (tt.isDonp()){
			return donp.isSelected();
		}
		return false;
	}
	
	public boolean isVisible(BudgetAppointment app){
		return isVisible(app.getTt());
	}
	
	public void setMouseAdapter(MouseAdapter adapter){
		mp.addMouseListener(adapter);
		mc.addMouseListener(adapter);
		doCheck.addMouseListener(adapter);
		donp.addMouseListener(adapter);
	}
	
	/**
	 * Builds the list in the fixed order MP, MCM, DO, DONP. The list is empty when no box is
	 * checked.
	 */
	public List<TupleType> getSelectedTupleTypes(){
		List<TupleType>tt=new ArrayList<>();
		if(mp.isSelected())tt.add(TupleType.MP);
		if(mc.isSelected())tt.add(TupleType.MCM);
		if(doCheck.isSelected())tt.add(TupleType.DO);
		if(donp.isSelected())tt.add(TupleType.DONP);
		return tt;
	}
		
}
