/*
 * Runs the multiple-workspace LCC simulation off the event thread. For each workspace it runs a
 * simulation, then turns every simulated usage value into a VAN by combining it with random price
 * and law draws and the workspace's cost values. The VAN lists are stored per workspace in the
 * output. When the work ends, the progress dialog is stopped and, on success, a report dialog is
 * built and shown. setInput must be called before the worker is executed.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.lcc.LCCCalculator;
import cl.cgs.pos.ide.model.lcc.LCCDataContainer;
import cl.cgs.pos.ide.model.simulation.POSSimulationCore;
import cl.cgs.pos.ide.model.simulation.POSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSSimulationOutput;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

public class POSLCCMultipleSimulationTaskWorker extends
SwingWorker<Object,Object>{

	
	/**
	 * Progress dialog: it is told which workspace is running, monitors each simulation, is stopped
	 * in done and parents the report dialog.
	 */
	private POSLCCMultipleSimulationDialog dialog;
	private POSLCCMultipleSimulationInput input;
	/**
	 * Replaced for each workspace; after the loop it holds the last workspace's simulation.
	 */
	private POSSimulationCore core;
	/**
	 * Created in doInBackground and handed to the report dialog through CreateReport.
	 */
	private POSLCCMultipleSimulationOutput output;
	
	public POSLCCMultipleSimulationTaskWorker(POSLCCMultipleSimulationDialog dialog) {
		this.dialog = dialog;
		
	}

	public void setInput(POSLCCMultipleSimulationInput input) {
		this.input = input;
	}

	@Override
	protected Object doInBackground() throws Exception {
		

		List<POSWorkspace> workspaces = this.input.getWorkspaces();
        int totalIterations = this.input.getIterations();
        // One unseeded generator serves all workspaces and iterations, so two runs give different
        // VAN lists.
        Random r = new Random();
        
		output = new POSLCCMultipleSimulationOutput(workspaces);
		LCCCalculator calculator = new LCCCalculator();
        // One duplicate is reused for all workspaces: its eight cost fields are overwritten per
        // workspace, while its other fields keep the values they had when duplicated.
        LCCDataContainer lccData = this.input.getSelectedLccData().duplicate();
        
		try {
			
			int n = workspaces.size();
            for (int i = 0; i < n; i++) 
            {
                POSWorkspace ws = workspaces.get(i);
                // Lets the dialog show which workspace is running before its simulation starts.
                dialog.updateForWorkspace(i);

                /*input*/
                POSSimulationInput simInput = new POSSimulationInput(ws,ws.getRootNode());
                simInput.setSimulationIterations(totalIterations);
            
                /*core*/
		        core = new POSSimulationCore();
                core.setMonitor(dialog);
				core.setInput(simInput);
				core.simulate();

                /*output*/
                POSIndicator usageInd = POSIndicator.USAGE;
                POSSimulationOutput simOut = core.getSimulationOutput();
                // The usage indicator's map data, cast to a point list, drives the inner loop: one
                // VAN per usage point.
                List<SimplePoint> usagePoints = (List) simOut.getMapData().get(usageInd);
                
                LCCDataContainer wsLccData = ws.getLCCData();
                // Price and law are sampled from each workspace's own selected distributions, not
                // from the shared duplicate.
                IContinuousDistribution lawDist = wsLccData.lawCont.getSelectedDistribution();
                IContinuousDistribution priceDist = wsLccData.priceCont.getSelectedDistribution();

                /*Copiar los datos numericos del ws*/
                double mina = wsLccData.getUserMinaCapex();
                double areaSeca = wsLccData.getUserAreaSecaCapex();
                double areaHumeda = wsLccData.getUserAreaHumedaCapex();
                double ingOver = wsLccData.getUserIngenieriaOverheadCapex();
                double exMin = wsLccData.getUserExtraccionMineral();
                double exEst = wsLccData.getUserExtraccionEsteril();
                double proc = wsLccData.getUserProcesamiento();
                double costosFijos = wsLccData.getUserCostosFijos();

                lccData.setUserMinaCapex(mina);
                lccData.setUserAreaSecaCapex(areaSeca);
                lccData.setUserAreaHumedaCapex(areaHumeda);
                lccData.setUserIngenieriaOverheadCapex(ingOver);
                lccData.setUserExtraccionMineral(exMin);
                lccData.setUserExtraccionEsteril(exEst);
                lccData.setUserProcesamiento(proc);
                lccData.setUserCostosFijos(costosFijos);

                // Capacity matches the iteration count; the list still grows if there are more
                // usage points.
                List<SimplePoint> vanList = new ArrayList<SimplePoint>(totalIterations);
                /*Adaptar los valores de la iteracion a la formula del lcc*/
                for (final SimplePoint usage : usagePoints) 
                {
                    /*usage*/
                    double usageValue = usage.getValue()*100;

                    /*price*/
                    double priceValue = priceDist.getRandomValue(r);
                    // Negative price draws are clamped to zero, e.g. -3.2 becomes 0, and law draws
                    // are treated the same way. The usage value above is scaled by 100, e.g. 0.85
                    // becomes 85.
                    priceValue = (priceValue < 0)?0:priceValue;
                    
                    /*law*/
                    double lawValue = lawDist.getRandomValue(r);
                    lawValue = (lawValue < 0)?0:lawValue;

                    /*>>van*/
                    lccData.setUserUtilizacion(usageValue);
                    lccData.setUserPrecioVentaProducto(priceValue);
                    lccData.setUserLeyDelMineral(lawValue);
                    // The VAN is read from lccData only after the calculator has been given the
                    // updated usage, price and law.
                    calculator.setData(lccData);

                    double van = lccData.getVan();
                    vanList.add(new SimplePoint(van));
                }

                /*Guardar el vanList en el output para construir el reporte*/
                Map<POSWorkspace,List<SimplePoint>> wsToVanList = output.getWsToVanList();
                // Stored under the workspace key, where the report dialog looks the list up.
                wsToVanList.put(ws, vanList);
            }
            

		} catch (Exception e) {
			// Rethrown unchanged, so done receives it wrapped in an ExecutionException from get.
			throw e;
		}
		
		return null;
	}

	/**
	 * Runs on the event dispatch thread after doInBackground ends. The progress dialog is stopped
	 * first whatever the outcome, and the report is shown only if get returns normally. Failures
	 * are shown to the user, while interruption and cancellation are only printed.
	 */
	@Override
	public void done() {

		/*Detener el dialogo principal*/
		dialog.stop();
		try {
			get();
			showReport();
		} 
		catch (InterruptedException ex) {
			System.out.println("InterruptedException");
		} 
		catch (ExecutionException ex) {
			
			Utilities.showException(dialog.getWindowParent(), ex);
		}
		catch (CancellationException ex) {
			System.out.println("CancellationException");
		}
		catch (Exception ex) {
			Utilities.showException(dialog.getWindowParent(), ex);
		}

	}
	 
	/**
	 * Returns the last workspace's simulation output; core stays null until doInBackground starts
	 * a simulation.
	 */
	public POSSimulationOutput getOutputData()
	{
		return core.getSimulationOutput();
	}
	
    /**
     * Builds the report dialog inside an indeterminate task on the dialog's parent window, then
     * shows it. If the task left no dialog, nothing is shown; otherwise showMe blocks until the
     * modal report closes.
     */
    public void showReport() 
    {
        CreateReport task  = new CreateReport();
        Utilities.runIndeterminateTask(dialog.getWindowParent(), task);
        
        POSLCCMultipleSimulationReportDialog reportDialog = task.getReportDialog();
        if(reportDialog!=null){
        	
        	reportDialog.showMe();
        }
    }
	
	/**
	 * Task whose run constructs the report dialog, which builds every workspace panel and
	 * histogram; the result is read after the task through getReportDialog.
	 */
	private class CreateReport extends IndeterminateMesTask 
    {
        private POSLCCMultipleSimulationReportDialog reportDialog;

        public void run() {
           reportDialog = new POSLCCMultipleSimulationReportDialog(dialog,
                                                        input, 
                                                        output);
        }
		
        public POSLCCMultipleSimulationReportDialog getReportDialog()
        {
            return reportDialog;
        }

    }
}
