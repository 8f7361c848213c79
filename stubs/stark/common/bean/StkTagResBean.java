/* Stand-in for the maker's tag bean (its framework is not served). */
package stark.common.bean;

public class StkTagResBean {
    private String hashid;

    public String getHashid() {
        return hashid;
    }
}
