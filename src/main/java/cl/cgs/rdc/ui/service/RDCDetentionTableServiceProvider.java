/*
 * Packs each subsystem's nickname and tuples into transporters and sends them, with the context's
 * full interval and chain, to the remote data-extractor service. It returns the transporter list
 * that the service sends back.
 */
package cl.cgs.rdc.ui.service;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTupleTransporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RDCDetentionTableServiceProvider {

    private static final PluginLogger log = PluginServices.getLogger(RDCDetentionTableServiceProvider.class);

    public List<RmesUtilSapTupleTransporter> getDetentionsSap(RDCContext context, List<Subsystem> ssList) throws PluginException {
        List<RmesUtilSapTupleTransporter> tuplesDataList = new ArrayList<RmesUtilSapTupleTransporter>();
        for (int i = 0; i < ssList.size(); i++) {
            // Each transporter pairs one subsystem's nickname with its tuple list, so the request
            // keeps the order of ssList.
            tuplesDataList.add(new RmesUtilSapTupleTransporter(ssList.get(i).getNickname(), (ArrayList<ArrayList>) (List) ssList.get(i).getTuples()));
        }
        Map<String, Object> request = PluginServicesUtils.createMap("saptuples", tuplesDataList, "interval", context.getIntervalCutter().getFullInterval(), "chain", context.getChain());
        Map<String, Object> response = PluginServicesUtils.serve("mes.rmesdata", "srv_rmes_data_extractoravisos", request);
        // A null response is passed on as null, not as an empty list, so callers must check for
        // it.
        if (response == null) {
            return null;
        }
        // The result is read from the same "saptuples" key that was used in the request.
        return (List<RmesUtilSapTupleTransporter>) response.get("saptuples");
    }
}
