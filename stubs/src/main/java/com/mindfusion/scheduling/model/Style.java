// Stand-in for the MindFusion scheduling library (not served by any registry): how an item or a cell is
// drawn (fill, text and border colours, brushes, font, text alignment).
package com.mindfusion.scheduling.model;

import java.awt.Color;

import com.mindfusion.drawing.Brush;
import com.mindfusion.drawing.Font;

/**
 * Stores colours, brushes, font, alignment and border settings as plain fields, with no defaults
 * beyond Java's null and zero.
 */
public class Style {

    private Color fillColor;
    private Color textColor;
    private Brush brush;
    private Brush headerBrush;
    private Font font;
    private int textAlignment;
    private Color borderTopColor;
    private Color borderBottomColor;
    private Color borderLeftColor;
    private Color borderRightColor;
    private int borderTopWidth;
    private int borderBottomWidth;
    private int borderLeftWidth;
    private int borderRightWidth;

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public Brush getHeaderBrush() {
        return headerBrush;
    }

    public void setHeaderBrush(Brush headerBrush) {
        this.headerBrush = headerBrush;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public Color getBorderTopColor() {
        return borderTopColor;
    }

    public void setBorderTopColor(Color c) {
        this.borderTopColor = c;
    }

    public void setBorderBottomColor(Color c) {
        this.borderBottomColor = c;
    }

    public void setBorderLeftColor(Color c) {
        this.borderLeftColor = c;
    }

    public void setBorderRightColor(Color c) {
        this.borderRightColor = c;
    }

    public int getBorderTopWidth() {
        return borderTopWidth;
    }

    public void setBorderTopWidth(int w) {
        this.borderTopWidth = w;
    }

    public void setBorderBottomWidth(int w) {
        this.borderBottomWidth = w;
    }

    public void setBorderLeftWidth(int w) {
        this.borderLeftWidth = w;
    }

    public void setBorderRightWidth(int w) {
        this.borderRightWidth = w;
    }
}
