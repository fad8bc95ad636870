package com.priletor.worldquiz.models;

/**
 * Contract for row models: a boxed, possibly null Long identifier.
 */
public interface Model {

    public Long getId();
    public void setId (Long id);

}
