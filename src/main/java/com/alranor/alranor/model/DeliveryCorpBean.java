/*
 * A Serializable id and name pair with getters only, so it can travel in an Intent or Bundle
 * extra.
 */
package com.alranor.alranor.model;

import java.io.Serializable;

public class DeliveryCorpBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
