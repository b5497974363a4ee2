/*
 * Value holder for one editor history step: the constructor stores the seven parts, the getters
 * hand them back, and equals and hashCode compare all seven, so two steps with the same content
 * count as one. The fields are final, but the lists are kept by reference, so whoever builds an
 * Action must not change those lists afterwards or the step's equality and hash change with them.
 */
package com.lee.editorpanel;

import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.Scene;

import java.util.List;
import java.util.Objects;

/**
 * One undo/redo step of the editor panel: the selection mode, the label attribute, the scene and
 * the snapshots of every element, the selected one(s) and the deleted ones. Two steps are equal
 * when all of these are.
 */
public class Action {
    private final int status;
    private final TagAttribute.MementoAttribute mementoAttribute;
    private final Scene.MementoScene mementoScene;
    private final List<BaseGraphical.BaseMemento> mementos;
    /**
     * Snapshot of the single selected element, which may be null; Objects.equals in equals treats
     * two nulls as equal.
     */
    private final BaseGraphical.BaseMemento selectMemento;
    private final List<BaseGraphical.BaseMemento> deleteMementos;
    private final List<BaseGraphical.BaseMemento> selectMementos;

    public Action(int status, TagAttribute.MementoAttribute mementoAttribute, Scene.MementoScene mementoScene,
                  List<BaseGraphical.BaseMemento> mementos, BaseGraphical.BaseMemento selectMemento,
                  List<BaseGraphical.BaseMemento> deleteMementos, List<BaseGraphical.BaseMemento> selectMementos) {
        this.status = status;
        this.mementoAttribute = mementoAttribute;
        this.mementoScene = mementoScene;
        this.mementos = mementos;
        this.selectMemento = selectMemento;
        this.deleteMementos = deleteMementos;
        this.selectMementos = selectMementos;
    }

    public int getStatus() {
        return status;
    }

    public TagAttribute.MementoAttribute getMementoAttribute() {
        return mementoAttribute;
    }

    public Scene.MementoScene getMementoScene() {
        return mementoScene;
    }

    public List<BaseGraphical.BaseMemento> getMementos() {
        return mementos;
    }

    public BaseGraphical.BaseMemento getSelectMemento() {
        return selectMemento;
    }

    public List<BaseGraphical.BaseMemento> getDeleteMementos() {
        return deleteMementos;
    }

    public List<BaseGraphical.BaseMemento> getSelectMementos() {
        return selectMementos;
    }

    /**
     * Every part is compared with Objects.equals, so a null part matches only null, and the lists
     * compare element by element in order through List.equals, which relies on the mementos' own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        return status == other.status
                && Objects.equals(mementoAttribute, other.mementoAttribute)
                && Objects.equals(mementoScene, other.mementoScene)
                && Objects.equals(mementos, other.mementos)
                && Objects.equals(selectMemento, other.selectMemento)
                && Objects.equals(deleteMementos, other.deleteMementos)
                && Objects.equals(selectMementos, other.selectMementos);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal steps give equal hashes; a
        // list changed after the Action went into a hash set or map would move its hash.
        return Objects.hash(status, mementoAttribute, mementoScene, mementos, selectMemento, deleteMementos, selectMementos);
    }
}
