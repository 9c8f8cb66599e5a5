/*
 * A plain entity with a nullable Long key and a text body; ContentBeanDao reads and writes both
 * columns through these getters and setters.
 */
package com.ralmetec.evc115.Bean;

/**
 * One saved text, the entity of ContentBeanDao.
 */
public class ContentBean {

    /**
     * Stays null until the row is inserted; the DAO then writes the new row id here.
     */
    private Long id;
    private String content;

    public ContentBean() {
    }

    public ContentBean(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
