package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCore.util.RedundantConditionException;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Apoyo de RmesPropagation: tramos del intervalo y revision de redundancias.
 */
public class RmesPropagationUtils {

    private RmesPropagationUtils() {
    }

    /**
     * Tramos consecutivos que cubren el intervalo, cada uno de a lo mas input.getChunkHours()
     * horas (el ultimo termina en el fin del intervalo). Sin tamano de tramo, un solo tramo.
     */
    public static IInterval[] createChunks(IInterval interval, RmesPropagationInput input) {
        // A null input or a chunk size of zero or less yields one chunk: the interval itself.
        int chunkSecs = input == null ? 0 : DurationUtil.hoursToSecs(input.getChunkHours());
        if (chunkSecs <= 0 || interval.getDurInSecs() <= chunkSecs) {
            return new IInterval[] { interval };
        }
        List<IInterval> chunks = new ArrayList<IInterval>();
        int from = interval.getFrom();
        int end = interval.getTo();
        while (from < end) {
            // The sum is taken in long so from + chunkSecs cannot overflow int. With [0, 36000]
            // and chunkSecs 14400 the chunks are [0,14400], [14400,28800] and [28800,36000].
            int to = (int) Math.min((long) from + chunkSecs, end);
            chunks.add(new Interval(from, to));
            from = to;
        }
        return chunks.toArray(new IInterval[chunks.size()]);
    }

    /**
     * Falla si algun nodo redundante no cumple su condicion m:n.
     */
    public static void checkRedundant(IMesNode root) throws RmesPropagationException {
        try {
            RedundantCondition.check(root);
        } catch (RedundantConditionException ex) {
            // Wrapped so callers only deal with RmesPropagationException.
            throw new RmesPropagationException(ex);
        }
    }
}
