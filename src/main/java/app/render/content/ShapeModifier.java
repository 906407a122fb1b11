package app.render.content;

import app.render.content.c_2;

import j3.m_2;

/**
 * Rewrites shape data; an implementation may return its input object unchanged.
 */
public interface ShapeModifier extends c_2 {
    m_2 modifyShape(m_2 inputShapeData);
}
