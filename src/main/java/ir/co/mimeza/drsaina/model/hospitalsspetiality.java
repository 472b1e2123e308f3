/*
 * Entity whose only state is a nullable Long id, with an empty constructor and an id constructor.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "HOSPITALSSPETIALITY".
 */
public class hospitalsspetiality {

    private Long id;

    public hospitalsspetiality() {
    }

    public hospitalsspetiality(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
