package garvidor.companyapp.training.BaseModel;

/**
 * The "links" block of a paged list response. No caller reads any of its members; lists page
 * through Obj_Meta instead, so the block is kept only as a type.
 */
public class Obj_Links {
}
