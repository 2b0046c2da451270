package com.alranor.alranor.net.response;

import java.util.List;

// Page of a list answer: data of the XxxListResponse classes.
public class PageBean<T> {

    private List<T> content;
    private int pageNumber;
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
