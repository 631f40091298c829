package galvotor.orchestrator.command;

import clojure.lang.Cons;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

// defcommand: expands to (def name-var doc-string {:name :doc-string :param-spec :fn}), :fn
// being (fn args & body).
public final class utils$defcommand extends RestFn {
    private static final Symbol defSymbol = Symbol.intern("def");
    private static final Symbol fnSymbol = Symbol.intern("clojure.core", "fn");

    // &form and &env come first, as for every macro.
    protected Object doInvoke(Object form, Object env, Object nameVar, Object docString, Object paramSpec, Object args, Object body) {
        return RT.list(
            defSymbol,
            nameVar,
            docString,
            RT.mapUniqueKeys(
                Keyword.intern("name"),
                ((Symbol)nameVar).getName(),
                Keyword.intern("doc-string"),
                docString,
                Keyword.intern("param-spec"),
                paramSpec,
                Keyword.intern("fn"),
                new Cons(fnSymbol, new Cons(args, (ISeq)body))
            )
        );
    }

    public int getRequiredArity() {
        return 6;
    }
}
