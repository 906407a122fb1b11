/*
 * Content that receives a shape's vertex data and returns a modified shape.
 */
package app.render.content;

import app.render.content.c_2;

import app.model.ShapeData;

public interface ShapeModifier extends c_2 {
    ShapeData modifyShape(ShapeData inputShapeData);
}
