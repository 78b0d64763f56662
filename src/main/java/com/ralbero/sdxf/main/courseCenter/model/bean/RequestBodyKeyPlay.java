/*
 * A generic wrapper that nests a payload of any type under one property, play.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

public class RequestBodyKeyPlay<T> {
    private T play;


    public T getPlay() {
        return play;
    }

    public void setPlay(T play) {
        this.play = play;
    }

}
