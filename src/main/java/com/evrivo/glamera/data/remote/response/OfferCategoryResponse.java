/*
 * Server answer whose Result wraps the offer categories in a CategoryList; each Category carries
 * an id, a name and a select flag that a list screen can toggle.
 */
package com.evrivo.glamera.data.remote.response;

import java.util.List;

/**
 * Offer categories; a category's select flag is local list state.
 */
public class OfferCategoryResponse extends BaseResponse {
    private CategoryList Result;

    public CategoryList getResult() {
        return Result;
    }

    public static class CategoryList {
        private List<Category> Categories;

        public List<Category> getCategories() {
            return Categories;
        }
    }

    public static class Category {
        private int Id;
        private String Name;
        /**
         * Lower-case unlike the other fields and the only one with a setter; a boolean, it starts
         * false and within this class changes only through setSelect.
         */
        private boolean select;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
