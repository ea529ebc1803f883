/*
 * Turns rule settings into criterion objects and registers them per system. The two getCriterioTT
 * overloads choose a concrete rule class from the tuple type, the data source and the criterion
 * kind; the second overload also passes a failure-mode filter to each constructor.
 * importCriterioDo and importCriterioMp read an XML element: they take the kind from its type
 * attribute and the numbers, source, resources and failure mode from its child elements. They then
 * store the new rule in OpmDataController's Do or MP rule map under the system's nickname and set
 * that system's plan flag. An associated criterion first finds another system by a pre-order
 * search of OpmDataController.getOriginal(); in the MP case, the nested criterion is then imported
 * for that system.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioAsociateDo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioAverageDoCsv;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioAverageDoRepo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioManualDo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioRepeatDoCsv;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioRepeatDoRepo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioAverageMpCsv;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioAverageMpRepo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioManualMp;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioOptimoMpCsv;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioOptimoMpRepo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioRepeatMpCsv;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioRepeatMpRepo;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.OPMSearchVisitor;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds only static methods and keeps no state of its own, so the methods can be called in any
 * order; the shared state they change lives in OpmDataController.
 */
public class OPMCriterioFactory {

    /**
     * The choice is made in three steps: tuple type, then source, then criterion. A tuple type
     * where isDo() is false goes to the MP classes, which also cover optimo. Average is tested
     * before repeat, so a criterion reporting both yields the average class. Do with optimo
     * returns null, and so does any source that is neither repository nor CSV. For example, a Do
     * type with a CSV source and a repeat criterion yields OPMCriterioRepeatDoCsv.
     */
    public static OPMCriterioTT getCriterioTT(TupleType tt,
            OPMCriterio criterio,
            OPMSource source, IInterval interval,
            OPMSystem system) {
        OPMCriterioTT rule = null;
        if (tt.isDo()) {
            if (source.isRepository()) {
                if (criterio.isAverage()) {
                    return new OPMCriterioAverageDoRepo(system, interval);
                }
                if (criterio.isRepeat()) {
                    return new OPMCriterioRepeatDoRepo(system, interval);
                }
            } else {
                if (source.isCsv()) {
                    if (criterio.isAverage()) {
                        return new OPMCriterioAverageDoCsv(system, interval, source);
                    }
                    if (criterio.isRepeat()) {
                        return new OPMCriterioRepeatDoCsv(system, interval, source);
                    }
                }
            }
        } else {
            if (source.isRepository()) {
                if (criterio.isAverage()) {
                    return new OPMCriterioAverageMpRepo(system, interval);
                }
                if (criterio.isRepeat()) {
                    return new OPMCriterioRepeatMpRepo(system, interval);
                }
                if (criterio.isOptimo()) {
                    return new OPMCriterioOptimoMpRepo(system, interval);
                }
            } else {
                if (source.isCsv()) {
                    if (criterio.isAverage()) {
                        return new OPMCriterioAverageMpCsv(system, interval, source);
                    }
                    if (criterio.isRepeat()) {
                        return new OPMCriterioRepeatMpCsv(system, interval, source);
                    }
                    if (criterio.isOptimo()) {
                        return new OPMCriterioOptimoMpCsv(system, interval, source);
                    }
                }
            }
        }
        // Reached only when no branch returned, and rule is still null at this point, so the
        // caller gets null.
        return rule;
    }

    /**
     * Follows the same decision tree as the five-argument overload, including the null result for
     * unmatched combinations. The only difference is that failureModeFilter is handed as-is to
     * whichever constructor is chosen.
     */
    public static OPMCriterioTT getCriterioTT(TupleType tt,
            OPMCriterio criterio,
            OPMSource source, IInterval interval,
            OPMSystem system, List<FailureModeRf> failureModeFilter) {
        OPMCriterioTT rule = null;
        if (tt.isDo()) {
            if (source.isRepository()) {
                if (criterio.isAverage()) {
                    return new OPMCriterioAverageDoRepo(system, interval, failureModeFilter);
                }
                if (criterio.isRepeat()) {
                    return new OPMCriterioRepeatDoRepo(system, interval, failureModeFilter);
                }
            } else {
                if (source.isCsv()) {
                    if (criterio.isAverage()) {
                        return new OPMCriterioAverageDoCsv(system, interval, source, failureModeFilter);
                    }
                    if (criterio.isRepeat()) {
                        return new OPMCriterioRepeatDoCsv(system, interval, source, failureModeFilter);
                    }
                }
            }
        } else {
            if (source.isRepository()) {
                if (criterio.isAverage()) {
                    return new OPMCriterioAverageMpRepo(system, interval, failureModeFilter);
                }
                if (criterio.isRepeat()) {
                    return new OPMCriterioRepeatMpRepo(system, interval, failureModeFilter);
                }
                if (criterio.isOptimo()) {
                    return new OPMCriterioOptimoMpRepo(system, interval, failureModeFilter);
                }
            } else {
                if (source.isCsv()) {
                    if (criterio.isAverage()) {
                        return new OPMCriterioAverageMpCsv(system, interval, source, failureModeFilter);
                    }
                    if (criterio.isRepeat()) {
                        return new OPMCriterioRepeatMpCsv(system, interval, source, failureModeFilter);
                    }
                    if (criterio.isOptimo()) {
                        return new OPMCriterioOptimoMpCsv(system, interval, source, failureModeFilter);
                    }
                }
            }
        }
        return rule;
    }

    /**
     * Genera una Regla de tipo do para un sistema.
     *
     * @param system Sistema al cual se aplica la Regla.
     * @param node Nodo de Regla.
     */
    public static void importCriterioDo(OPMSystem system, Element node) {
        // getNamedItem returns null when the element has no attribute named Keys.Tipo, so a node
        // without it fails here with a NullPointerException before any rule is registered.
        String type = node.getAttributes().getNamedItem(Keys.Tipo).getNodeValue();
        OPMCriterio criterio = OPMCriterio.valueOf(type);
        // The kinds are tested in this order: associated, average, manual, repeat. Any other kind
        // falls through all branches, so nothing is registered and the Do plan is left unset.
        if (criterio.isAsociated()) {
            //Buscar el sistema asociado.
            OPMSearchVisitor visitor = new OPMSearchVisitor(node.getElementsByTagName(Keys.Asociar).item(0).getTextContent());
            OpmDataController.getOriginal().preOrden(visitor);
            OPMSystem asociado = visitor.getSystem();
            List<OPMCriterioOperacional> operational = new ArrayList();
            operational.add((OPMCriterioOperacional) new OPMCriterioAsociateDo(system, asociado, criterio));
            // put replaces any list already stored under this nickname. A later Do import for the
            // same system therefore discards the earlier rule, so each system keeps exactly one Do
            // rule; the MP import instead appends.
            OpmDataController.getRulesDo().put(system.getNickName(), operational);
            system.setDoPlan(true);
        } else if (criterio.isAverage()) {
            // Desde and Hasta must hold integer text. Text such as "12.5" throws
            // NumberFormatException, and a missing element makes item(0) return null, which fails
            // on getTextContent.
            Integer from = new Integer(node.getElementsByTagName(Keys.Desde).item(0).getTextContent());
            Integer to = new Integer(node.getElementsByTagName(Keys.Hasta).item(0).getTextContent());
            OPMSource source = OPMSource.valueOf(node.getElementsByTagName(OPMKeys.Fuente).item(0).getTextContent());
            Interval interval = new Interval(from, to);
            // Only repository and CSV sources register a rule. For any other source the method
            // returns without registering anything and without marking the Do plan.
            if (source.isRepository()) {
                List<OPMCriterioOperacional> operational = new ArrayList();
                operational.add(new OPMCriterioAverageDoRepo(system, interval));
                OpmDataController.getRulesDo().put(system.getNickName(), operational);
                system.setDoPlan(true);
            } else if (source.isCsv()) {
                List<OPMCriterioOperacional> operational = new ArrayList();
                operational.add((OPMCriterioOperacional) new OPMCriterioAverageDoCsv(system, interval, source));
                OpmDataController.getRulesDo().put(system.getNickName(), operational);
                system.setDoPlan(true);
            }
        } else if (criterio.isManual()) {
            // Frequency and duration are parsed from the element text as they are written. No
            // conversion by the configured unit is applied on this path.
            Double frec = new Double(node.getElementsByTagName(OPMKeys.Frecuencia).item(0).getTextContent());
            Double dur = new Double(node.getElementsByTagName(OPMKeys.Duracion).item(0).getTextContent());
            Date lastStop;
            try {
                // A SimpleDateFormat built with no arguments parses only the default pattern of
                // the default locale. Text in any other format raises ParseException, and the rule
                // then falls back to OpmDataController.START. A missing Last_Stop element is not
                // covered by this catch.
                lastStop = new SimpleDateFormat().parse(node.getElementsByTagName("Last_Stop").item(0).getTextContent());
            } catch (ParseException ex) {
                lastStop = OpmDataController.START;
            }
            List<OPMCriterioOperacional> operational = new ArrayList();
            operational.add(new OPMCriterioManualDo(system, frec, dur, lastStop));
            OpmDataController.getRulesDo().put(system.getNickName(), operational);
            system.setDoPlan(true);
        } else if (criterio.isRepeat()) {
            // The repeat branch reads the same three children as the average branch and registers
            // for the same two sources. A source other than repository or CSV again leaves the
            // system without a Do rule.
            Integer from = new Integer(node.getElementsByTagName(Keys.Desde).item(0).getTextContent());
            Integer to = new Integer(node.getElementsByTagName(Keys.Hasta).item(0).getTextContent());
            OPMSource source = OPMSource.valueOf(node.getElementsByTagName(OPMKeys.Fuente).item(0).getTextContent());
            Interval interval = new Interval(from, to);
            if (source.isRepository()) {
                List<OPMCriterioOperacional> operational = new ArrayList();
                operational.add(new OPMCriterioRepeatDoRepo(system, interval));
                OpmDataController.getRulesDo().put(system.getNickName(), operational);
                system.setDoPlan(true);
            } else if (source.isCsv()) {
                List<OPMCriterioOperacional> operational = new ArrayList();
                operational.add((OPMCriterioOperacional) new OPMCriterioRepeatDoCsv(system, interval, source));
                OpmDataController.getRulesDo().put(system.getNickName(), operational);
                system.setDoPlan(true);
            }
        }
    }

    /**
     * Returns the activity it built, or null. A non-null activity is appended to the system's MP
     * list, added only once, and the MP plan is set. A null activity leaves both the map and the
     * plan flag untouched.
     */
    public static OPMCriterioActivity importCriterioMp(OPMSystem system, Element node) {
        String type = node.getAttributes().getNamedItem(Keys.Tipo).getNodeValue();
        OPMCriterio criterio = OPMCriterio.valueOf(type);
        OPMCriterioActivity activity;
        // The manual branch reads description, frequency, duration, last stop, cost and the
        // Desfase value. The Desfase value is passed to OPMCriterioManualMp in the holgura
        // position.
        if (criterio.isManual()) {
            String desc = node.getElementsByTagName(Keys.Descripcion).item(0).getTextContent();
            Double frec = new Double(node.getElementsByTagName(OPMKeys.Frecuencia).item(0).getTextContent());
            Double dur = new Double(node.getElementsByTagName(OPMKeys.Duracion).item(0).getTextContent());
            Date lastStop;
            try {
                lastStop = new SimpleDateFormat().parse(node.getElementsByTagName("Last_Stop").item(0).getTextContent());
            } catch (ParseException ex) {
                lastStop = OpmDataController.START;
            }
            Double costo = new Double(node.getElementsByTagName(Keys.Costo).item(0).getTextContent());
            Double holgura = new Double(node.getElementsByTagName(OPMKeys.Desfase).item(0).getTextContent());
            activity = new OPMCriterioManualMp(system, frec, dur, lastStop, desc, costo, holgura);
            // Only the first Recursos element is used. If there is none, recursos is null and the
            // next line throws.
            Element recursos = (Element) node.getElementsByTagName(OPMKeys.Recursos).item(0);
            NodeList mapRecursos = recursos.getElementsByTagName(OPMKeys.Recurso);
            ArrayList<OPMResource> list = new ArrayList<OPMResource>();
            // getElementsByTagName returns every descendant with the tag, not just direct
            // children. So Recurso elements nested at any depth under Recursos are each restored
            // into the list, in document order.
            for (int i = 0; i < mapRecursos.getLength(); i++) {
                Element res = (Element) mapRecursos.item(i);
                OPMResource resource = OPMResource.restore(res);
                if (res != null) {
                    list.add(resource);
                }
            }
            
            // Only the first Modo element is used. Its text is resolved to a FailureModeRf for
            // this system through OpmDataController.getFailureMode.
            NodeList modeMap = node.getElementsByTagName(Keys.Modo);
            if (modeMap.getLength() > 0) {
                Element modeElement = (Element) node.getElementsByTagName(Keys.Modo).item(0);
                String code = modeElement.getTextContent();
                FailureModeRf mode = OpmDataController.getFailureMode(system, code);
                activity.setMode(mode);
            }
            activity.setRecursos(list);
            // The list for a nickname is created on that system's first MP rule. The contains
            // check near the end then sees this same object, so the manual activity is not added
            // twice.
            if (!OpmDataController.getRulesMp().containsKey(system.getNickname())) {
                OpmDataController.getRulesMp().put(system.getNickname(), new ArrayList());
            }
            OpmDataController.getRulesMp().get(system.getNickname()).add(activity);
        } else if (criterio.isAsociated()) {
            OPMSearchVisitor visitor = new OPMSearchVisitor(node.getElementsByTagName(OPMKeys.Asociar).item(0).getTextContent());
            OpmDataController.getOriginal().preOrden(visitor);
            OPMSystem asociado = visitor.getSystem();
            Element el = (Element) node.getElementsByTagName(OPMKeys.Criterio).item(0);
            activity = importCriterioMp(asociado, el);
            // The Modo lookup searches all descendants of node, including those inside the nested
            // Criterio. The failure mode is resolved against this system, not the associated one.
            NodeList modeMap = node.getElementsByTagName(Keys.Modo);
            if (modeMap.getLength() > 0) {
                Element modeElement = (Element) node.getElementsByTagName(Keys.Modo).item(0);
                String code = modeElement.getTextContent();
                FailureModeRf mode = OpmDataController.getFailureMode(system, code);
                activity.setMode(mode);
            }
        } else if (criterio.isAverage() || criterio.isRepeat()) {
            Integer from = new Integer(node.getElementsByTagName(Keys.Desde).item(0).getTextContent());
            Integer to = new Integer(node.getElementsByTagName(Keys.Hasta).item(0).getTextContent());
            OPMSource source = OPMSource.valueOf(node.getElementsByTagName(OPMKeys.Fuente).item(0).getTextContent());
            Interval interval = new Interval(from, to);
            if (source.isRepository()) {
                activity = criterio.isAverage() ? new OPMCriterioAverageMpRepo(system, interval)
                        : new OPMCriterioRepeatMpRepo(system, interval);
                Element recursos = (Element) node.getElementsByTagName(OPMKeys.Recursos).item(0);
                NodeList mapRecursos = recursos.getElementsByTagName(OPMKeys.Recurso);
                ArrayList<OPMResource> list = new ArrayList<OPMResource>();
                for (int i = 0; i < mapRecursos.getLength(); i++) {
                    Element res = (Element) mapRecursos.item(i);
                    OPMResource resource = OPMResource.restore(res);
                    if (res != null) {
                        list.add(resource);
                    }
                }
                activity.setRecursos(list);
                NodeList modeMap = node.getElementsByTagName(Keys.Modo);
                if (modeMap.getLength() > 0) {
                    Element modeElement = (Element) node.getElementsByTagName(Keys.Modo).item(0);
                    String code = modeElement.getTextContent();
                    FailureModeRf mode = OpmDataController.getFailureMode(system, code);
                    activity.setMode(mode);
                    // Prints the resolved mode to standard output each time a repository average
                    // or repeat rule with a Modo is imported.
                    System.out.println("Modo: " + mode.toString());
                }
            } else if (source.isSap()) {
                // A null activity is returned without being added to the system's MP list and
                // without setting the MP plan.
                activity = null;
            } else {
                // Any source that is neither repository nor SAP also gives a null activity, so
                // nothing is registered and the MP plan is left unset.
                activity = null;
            }
        } else {
            // Every remaining kind, such as optimo, builds a repository optimo rule over the
            // global OpmDataController.interval. No interval, source or Modo is read from the XML
            // here; only the resources are.
            activity = new OPMCriterioOptimoMpRepo(system, OpmDataController.interval);
            Element recursos = (Element) node.getElementsByTagName(OPMKeys.Recursos).item(0);
            NodeList mapRecursos = recursos.getElementsByTagName(OPMKeys.Recurso);
            ArrayList<OPMResource> list = new ArrayList<OPMResource>();
            for (int i = 0; i < mapRecursos.getLength(); i++) {
                Element res = (Element) mapRecursos.item(i);
                OPMResource resource = OPMResource.restore(res);
                if (res != null) {
                    list.add(resource);
                }
            }
            activity.setRecursos(list);
        }
        // Returning early here keeps the shared map and the MP plan flag unchanged for sources
        // that built no activity.
        if (activity == null) {
            return null;
        }
        if (!OpmDataController.getRulesMp().containsKey(system.getNickname())) {
            OpmDataController.getRulesMp().put(system.getNickname(), new ArrayList());
        }
        // contains relies on equals. This stops the manual branch, which has already appended the
        // same object, from adding it a second time.
        if (!OpmDataController.getRulesMp().get(system.getNickname()).contains(activity)) {
            OpmDataController.getRulesMp().get(system.getNickname()).add(activity);
        }
        // Set only after the activity is in the map, so a system marked with an MP plan always has
        // at least one entry in its list.
        system.setMpPlan(true);
        return activity;
    }

}
