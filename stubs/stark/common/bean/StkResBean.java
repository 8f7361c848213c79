/*
 * Stand-in for the maker's resource bean (its framework is not served). Two beans are equal when
 * their urls are, so a bean read back from storage finds its twin in a list.
 */
package stark.common.bean;

import java.util.Objects;

public class StkResBean {
    private String name;
    private String url;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StkResBean && Objects.equals(url, ((StkResBean) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
