/*
 * Swing panel that paints a fishbone diagram from a list of characteristics and sizes itself for a
 * scroll pane. Both resetearDimensiones and dibujar rebuild the node tree with IshikawaConverter
 * from the list held by reference. Edits to that list therefore show on the next resize or
 * repaint. anchoRama and contarLineas keep sizing and drawing in step: the preferred width grows
 * with the number of branch columns, and the height grows with the longest branch's line count.
 */
package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;
import cl.sytenix.ishikawa.to.StringLine2D;
import cl.sytenix.ishikawa.util.ConstantesCalculo;
import cl.sytenix.ishikawa.util.IshikawaConverter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.List;

import javax.swing.JPanel;

/**
 * Dibuja el diagrama de Ishikawa (espina de pescado) de las caracteristicas: la espina horizontal
 * termina en la cabeza con el titulo; cada ambito es una rama principal diagonal, alternando arriba
 * y abajo; sus causas directas son ramas horizontales y bajo cada una van sus causas raiz.
 */
public class DiagramaIshikawa extends JPanel {

    private static final long serialVersionUID = 1L;

    private final List<Caracteristicas> listCaracteristicas;
    private final String titulo;
    private final Dimension base;

    public DiagramaIshikawa(Dimension dimension, List<Caracteristicas> listCaracteristicas, String titulo) {
        // Each side is raised to at least MIN_WIDTH or MIN_HEIGHT, so a tiny or zero dimension
        // still gives a usable base.
        this.base = new Dimension(Math.max(dimension.width, ConstantesCalculo.MIN_WIDTH),
                Math.max(dimension.height, ConstantesCalculo.MIN_HEIGHT));
        this.listCaracteristicas = listCaracteristicas;
        this.titulo = titulo;
        setBackground(Color.WHITE);
        resetearDimensiones();
    }

    /**
     * Recalcula el tamano preferido segun cuantas ramas y causas hay, para que el scroll muestre
     * el diagrama completo despues de agregar o quitar caracteristicas.
     */
    public void resetearDimensiones() {
        IshikawaNodo arbol = IshikawaConverter.caracteristicasToNodo(listCaracteristicas, titulo);
        int ramas = arbol.getListaDeNodosHijos().size();
        int maxLineas = 0;
        for (IshikawaNodo ambito : arbol.getListaDeNodosHijos()) {
            maxLineas = Math.max(maxLineas, contarLineas(ambito));
        }
        // Column count that matches dibujar, which places branch i in column i / CONSTANTE_2.
        int porLado = (ramas + 1) / ConstantesCalculo.CONSTANTE_2;
        int ancho = Math.max((int) (base.width * ConstantesCalculo.ANCHO_SCROLL_DIAGRAMA),
                porLado * anchoRama() + ConstantesCalculo.SEPARACION_RAMAS * ConstantesCalculo.CONSTANTE_5);
        // The height grows linearly with maxLineas, the line count of the busiest branch, and
        // never drops below the scaled base height.
        int alto = Math.max((int) (base.height * ConstantesCalculo.ALTO_SCROLL_DIAGRAMA),
                ConstantesCalculo.CONSTANTE_2 * (maxLineas + 1) * ConstantesCalculo.CONSTANTE_20 + ConstantesCalculo.SEPARACION_RAMAS * ConstantesCalculo.CONSTANTE_2);
        setPreferredSize(new Dimension(ancho, alto));
        // revalidate lets an enclosing scroll pane pick up the new preferred size.
        revalidate();
        repaint();
    }

    private static int contarLineas(IshikawaNodo ambito) {
        int lineas = 0;
        for (IshikawaNodo directa : ambito.getListaDeNodosHijos()) {
            // Each direct cause takes one line plus one per root cause. For example, direct causes
            // with 3 and 0 root causes give (1 + 3) + (1 + 0) = 5 lines.
            lineas += 1 + directa.getListaDeNodosHijos().size();
        }
        return lineas;
    }

    private int anchoRama() {
        return (int) (base.width * ConstantesCalculo.SEPARACION_RAMAS_PRINCIPALES) + ConstantesCalculo.MAX_LARGO_LABEL * ConstantesCalculo.CONSTANTE_5;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Drawing goes to a copy, so the stroke, font and antialiasing changes below do not leak
        // into the Graphics Swing passes on. The finally block disposes the copy even if drawing
        // throws.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(Color.BLACK);
            dibujar(g2);
        } finally {
            g2.dispose();
        }
    }

    private void dibujar(Graphics2D g2) {
        IshikawaNodo arbol = IshikawaConverter.caracteristicasToNodo(listCaracteristicas, titulo);
        int width = getWidth();
        int height = getHeight();
        // The spine runs through the vertical middle of the panel's current size, not its
        // preferred size.
        int ySpine = height / ConstantesCalculo.CONSTANTE_2;
        int margen = ConstantesCalculo.MARGEN_LABEL;

        // cabeza con el titulo
        Font font = g2.getFont();
        g2.setFont(font.deriveFont(Font.BOLD));
        String cabeza = titulo == null ? "" : titulo;
        int anchoCabeza = g2.getFontMetrics().stringWidth(cabeza) + margen * ConstantesCalculo.CONSTANTE_2;
        // The head box is right-aligned one margin from the panel edge, and the spine ends at its
        // left side.
        int xCabeza = width - anchoCabeza - margen;
        int altoCabeza = g2.getFontMetrics().getHeight() + margen;
        g2.drawRect(xCabeza, ySpine - altoCabeza / ConstantesCalculo.CONSTANTE_2, anchoCabeza, altoCabeza);
        g2.drawString(cabeza, xCabeza + margen, ySpine + g2.getFontMetrics().getAscent() / ConstantesCalculo.CONSTANTE_2);
        g2.setFont(font);

        Stroke stroke = g2.getStroke();
        g2.setStroke(new BasicStroke(ConstantesCalculo.GROSOR_LINEAS));
        g2.draw(new Line2D.Double(margen, ySpine, xCabeza, ySpine));
        g2.setStroke(stroke);

        List<IshikawaNodo> ambitos = arbol.getListaDeNodosHijos();
        int paso = anchoRama();
        int alto = (int) ((ySpine - ConstantesCalculo.SEPARACION_RAMAS) * ConstantesCalculo.PORCENTAJE_RAMA_PRINCIPAL);
        for (int i = 0; i < ambitos.size(); i++) {
            IshikawaNodo ambito = ambitos.get(i);
            // Branch i goes above the spine when i is a multiple of CONSTANTE_2.
            boolean arriba = i % ConstantesCalculo.CONSTANTE_2 == 0;
            int columna = i / ConstantesCalculo.CONSTANTE_2;
            // Columns step left from the head by anchoRama, the same step resetearDimensiones uses
            // to size the width.
            int xBase = xCabeza - ConstantesCalculo.SEPARACION_RAMAS - columna * paso;
            int xTope = xBase - ConstantesCalculo.DIAGONAL_RAMA_PRINCIPAL;
            int yTope = arriba ? ySpine - alto : ySpine + alto;
            Line2D.Double rama = new Line2D.Double(xTope, yTope, xBase, ySpine);
            // Above the spine the label sits just over the tip; below it, the label sits one font
            // height under the tip, so the text stays off the line.
            int yLabel = arriba ? yTope - ConstantesCalculo.CONSTANTE_4 : yTope + g2.getFontMetrics().getHeight();
            g2.setStroke(new BasicStroke(ConstantesCalculo.GROSOR_LINEAS / ConstantesCalculo.CONSTANTE_2));
            new StringLine2D(texto(ambito), xTope - margen, yLabel, g2, rama).dibujarComponentes();
            g2.setStroke(stroke);
            dibujarCausas(g2, ambito, rama, arriba);
        }
    }

    /**
     * Las causas directas se reparten a lo largo de la rama principal; bajo cada una, sus causas
     * raiz con una sangria.
     */
    private void dibujarCausas(Graphics2D g2, IshikawaNodo ambito, Line2D.Double rama, boolean arriba) {
        int lineas = contarLineas(ambito);
        if (lineas == 0) {
            return;
        }
        int largo = ConstantesCalculo.MAX_LARGO_LABEL * ConstantesCalculo.CONSTANTE_4;
        int linea = 0;
        for (IshikawaNodo directa : ambito.getListaDeNodosHijos()) {
            linea++;
            // Dividing by lineas + 1 keeps every point strictly inside the branch; with 5 lines,
            // the points fall at 1/6 through 5/6 of its length.
            double t = (double) linea / (lineas + 1);
            // The branch runs from its tip (x1, y1) to the spine (x2, y2). Above the spine, t
            // counts from the tip; below it, t counts from the spine end. Either way, the first
            // cause is the highest on screen and the causes read downward.
            double t2 = arriba ? t : 1 - t;
            int x = (int) (rama.x1 + (rama.x2 - rama.x1) * t2);
            int y = (int) (rama.y1 + (rama.y2 - rama.y1) * t2);
            Line2D.Double lineaDirecta = new Line2D.Double(x - largo, y, x, y);
            StringLine2D sDirecta = new StringLine2D(texto(directa), x - largo, y - ConstantesCalculo.CONSTANTE_2, g2, lineaDirecta);
            sDirecta.dibujarComponentes();
            for (IshikawaNodo raiz : directa.getListaDeNodosHijos()) {
                // Root causes take the line positions right after their direct cause, keeping the
                // even spacing along the branch.
                linea++;
                double tr = (double) linea / (lineas + 1);
                double tr2 = arriba ? tr : 1 - tr;
                int xr = (int) (rama.x1 + (rama.x2 - rama.x1) * tr2);
                int yr = (int) (rama.y1 + (rama.y2 - rama.y1) * tr2);
                Line2D.Double lineaRaiz = new Line2D.Double(xr - largo * ConstantesCalculo.INTERVALO_RAMA_2, yr, xr, yr);
                StringLine2D sRaiz = new StringLine2D(texto(raiz), (int) (xr - largo * ConstantesCalculo.INTERVALO_RAMA_2), yr - ConstantesCalculo.CONSTANTE_2, g2, lineaRaiz);
                sRaiz.dibujarComponentes();
                sDirecta.getListadoCausas3().add(sRaiz);
            }
        }
    }

    /**
     * A null description is drawn as an empty label.
     */
    private static String texto(IshikawaNodo nodo) {
        return nodo.getDescripcion() == null ? "" : nodo.getDescripcion();
    }
}
