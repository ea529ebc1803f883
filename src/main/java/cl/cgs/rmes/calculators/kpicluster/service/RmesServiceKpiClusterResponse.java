/*
 * Holds the service result as a map from LOS nickname to waterfall points, filled through
 * putWaterfallPoints and read per nickname or as a whole.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import cl.cgs.rmes.calculators.oee.WaterfallPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RmesServiceKpiClusterResponse {

    public Map<String, List<WaterfallPoint>> map;

    public RmesServiceKpiClusterResponse()
    {
        map = new HashMap<String, List<WaterfallPoint>>();
    }

    public void putWaterfallPoints(String nickname, List<WaterfallPoint> points) {
       // A repeated nickname replaces the earlier list; getWaterfallPoints returns null for an
       // unknown nickname.
       map.put(nickname, points);
    }

    public List<WaterfallPoint> getWaterfallPoints(String nickname) {
        return map.get(nickname);
    }

    public Map<String,List<WaterfallPoint> >getMap()
    {
        // The live map is returned, so changes through it or through the getNicks key set alter
        // the response.
        return map;
    }

    public Set<String> getNicks()
    {
        return map.keySet();
    }

}
