/*
 * Draws a one-variable function as a polyline in a Swing window. plot queues the frame on the
 * event dispatch thread. The frame's first paint samples the function at 301 columns, keeps only
 * finite values, scales them into a 300×300 pixel box and caches the points, so later repaints
 * only redraw. Axis labels show the x and y extremes of the finite samples, in a shared
 * three-decimal format.
 */
package cl.cgs.math.tools;

import cl.cgs.math.gof.FDistribution;

import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class show a Function at a screen.
 *
 */
public class BasicPlotter {

    /**
     * Shared by every window; the static block fixes it to exactly three fraction digits.
     */
    private static final NumberFormat df = DecimalFormat.getInstance();
    private static final FieldPosition fp;

    static {
        df.setMinimumFractionDigits(3);
        df.setMaximumFractionDigits(3);
        fp = new FieldPosition(DecimalFormat.FRACTION_FIELD);
    }

    public BasicPlotter() {
    }

    /**
     * Returns at once; the frame is built later on the Swing event queue, not on the caller's
     * thread.
     */
    public static void plot(final IFunction f, final double xLo, final double xUp) {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                JFrame frame = new JFrame() {

                    // Null until the first paint; createPoints fills it once and later paints
                    // reuse it.
                    private List<int[]> points;
                    private double yr0;
                    private double yr1;
                    private double xr0;
                    private double xr1;

                    @Override
                    public void paint(Graphics g) {
                        System.out.println("PAINT");
                        super.paint(g);
                        // createPoints must run before draw, which reads the points and the
                        // extremes that createPoints sets.
                        createPoints();
                        draw(g);
                    }

                    private void createPoints() {
                        if (points == null) {
                            points = new ArrayList<>();
                            Rect xrealToXpixel = new Rect(xLo, xUp, 0, 300);
                            // Starting the minimum at the largest double and the maximum at the
                            // most negative one lets the first finite sample replace both.
                            yr0 = Double.MAX_VALUE;
                            yr1 = -Double.MAX_VALUE;
                            double xr, yr;
                            //first, we evaluate f, to compute the 
                            //max and min values to plot
                            for (int i = 0; i <= 300; i++) {
                                xr = xrealToXpixel.getDomain((double) i);
                                yr = f.getValueAt(xr);
                                // Skipping NaN and infinite values keeps one non-finite sample
                                // from stretching the y scale.
                                if (!Double.isNaN(yr) && !Double.isInfinite(yr)) {
                                    yr0 = yr < yr0 ? yr : yr0;
                                    yr1 = yr > yr1 ? yr : yr1;
                                }
                            }
                            
                            // If both extremes kept their starting values, no sample was finite,
                            // and no points are added.
                            boolean c1 = Double.compare(yr0, Double.MAX_VALUE)!=0;
                            boolean c2 = Double.compare(yr1, -Double.MAX_VALUE)!=0;
                            
                            if(c1 && c2){
                                //Now we can construct yrealToYpixel
                                Rect yrealToYpixel = new Rect(yr0, yr1, 0, 300);
                                int xp, yp;
                                xr0 = Double.MAX_VALUE;
                                xr1 = -Double.MAX_VALUE;
                                // The second pass evaluates f again and records the smallest and
                                // largest x with a finite y for the axis labels.
                                for (int i = 0; i <= 300; i++) {
                                    xr = xrealToXpixel.getDomain((double) i);
                                    yr = f.getValueAt(xr);
                                    if (!Double.isNaN(yr) && !Double.isInfinite(yr)) {
                                        xp = (int) xrealToXpixel.getRange(xr);
                                        // Subtracting from 300 flips the axis, since Swing y grows
                                        // downward, so larger values appear higher.
                                        yp = 300 - (int) yrealToYpixel.getRange(yr);
                                        points.add(new int[]{xp, yp});
                                        xr0 = xr < xr0 ? xr : xr0;
                                        xr1 = xr > xr1 ? xr : xr1;
                                    }
                                }
                                
                            }
                        }
                    }

                    private void draw(Graphics g) {
                        Graphics2D g2 = (Graphics2D) g;
                        // Shifting the origin by 50 leaves a margin around the 300×300 plot inside
                        // the 400×400 frame.
                        g2.translate(50, 50);
                        //Plot graphic axes
                        g2.drawLine(0, 0, 0, 300);
                        g2.drawLine(0, 300, 300, 300);
                        g2.drawString(df.format(xr0, new StringBuffer(), fp).toString(), -10, 320);
                        g2.drawString(df.format(xr1, new StringBuffer(), fp).toString(), 290, 320);
                        g2.drawString(df.format(yr0, new StringBuffer(), fp).toString(), -40, 300);
                        g2.drawString(df.format(yr1, new StringBuffer(), fp).toString(), -40, 10);
                        int n = points.size();
                        
                        // Joining consecutive points draws the curve as a polyline through the
                        // finite samples in column order.
                        int[] pPrev = points.get(0);
                        int[] pActual;
                        for(int i=1; i<n; i++){
                            pActual = points.get(i);
                            g2.drawLine(pPrev[0], pPrev[1], pActual[0], pActual[1]);
                            pPrev = pActual;
                        }
                         
                    }
                };
                frame.setIgnoreRepaint(false);
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.setSize(400, 400);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });
    }

    /**
     * Shows the density and the distribution function of F(1, 5) in two windows over [-0.1, 2].
     */
    public static void main(String[] args) {
        FDistribution f = new FDistribution(1, 5);
        IFunction pdf = f.getPdf();
        IFunction cdf = f.getCdf();
        plot(pdf, -0.1, 2);
        plot(cdf, -0.1, 2);
    }
}
